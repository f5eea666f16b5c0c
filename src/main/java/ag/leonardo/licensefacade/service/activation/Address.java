/*
 * Holds one postal address of a customer as a JAXB-bound address element, each field mapped to a
 * child element through field access. Type, street, zip and city are plain strings with unchecked
 * setters, so any of them may be null.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The empty propOrder leaves the child elements without a fixed order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "address")
public class Address {

    protected String type;
    protected String street;
    protected String zip;
    protected String city;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        this.zip = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

}
