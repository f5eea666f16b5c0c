/*
 * Mutable holder pairing an activation key with a Customer; its toString prints only the key.
 */
package ag.leonardo.licensefacade.internal.model;

import ag.leonardo.licensefacade.service.activation.Customer;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActivationData {

    private String activationKey;
    private Customer customer;

    @Override
    public String toString() {
        return "activationKey " + this.activationKey;
    }

}
