/*
 * Binds a vendor type as an id element followed by any number of name elements, in that order.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vendor", propOrder = {
    "id",
    "name"
})
public class Vendor {

    @XmlElement(required = true)
    protected BigInteger id;
    @XmlElement(required = true)
    protected List<String> name;

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger value) {
        this.id = value;
    }

    // There is no setter; callers add names to the list this returns, which is created on first
    // use and never null.
    public List<String> getName() {
        if (name == null) {
            name = new ArrayList<String>();
        }
        return this.name;
    }

}
