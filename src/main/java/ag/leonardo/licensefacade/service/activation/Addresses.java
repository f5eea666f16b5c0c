/*
 * Binds the root "addresses" element: an optional flag followed by any number of address entries.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"shippingSameAsBilling", "address"})
@XmlRootElement(name = "addresses")
public class Addresses {

    // Wrapper Boolean; when it is null the element is left out, so isShippingSameAsBilling() may
    // return null.
    protected Boolean shippingSameAsBilling;
    protected List<Address> address;

    public Boolean isShippingSameAsBilling() {
        return shippingSameAsBilling;
    }

    public void setShippingSameAsBilling(Boolean value) {
        this.shippingSameAsBilling = value;
    }

    // Created empty on first access. There is no setter, so entries are added to the returned
    // list.
    public List<Address> getAddress() {
        if (address == null) {
            address = new ArrayList<Address>();
        }
        return this.address;
    }

}
