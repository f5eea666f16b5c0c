package ag.leonardo.licensefacade.service.catalog;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Katalog aller Programmfeatures und Produkte mit ID
 *
 * <p>Java-Klasse für anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Feature" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="FeatureName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="FeatureID" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Product" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ProductName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="ProductID" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"feature", "product"})
@XmlRootElement(name = "Features")
public class Features {

    @XmlElement(name = "Feature")
    protected List<Feature> feature;

    @XmlElement(name = "Product")
    protected List<Product> product;

    public Features() {}

    /**
     * List of Feature objects. This property contains unbounded occurrence of Feature elements
     */
    public List<Feature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<Feature>();
        }
        return this.feature;
    }

    public List<Product> getProduct() {
        if (product == null) {
            product = new ArrayList<Product>();
        }
        return this.product;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"featureName", "featureID"})
    public static class Feature {

        @XmlElement(name = "FeatureName", required = true)
        protected String featureName;

        @XmlElement(name = "FeatureID")
        protected byte featureID;

        public String getFeatureName() {
            return featureName;
        }

        public void setFeatureName(String value) {
            this.featureName = value;
        }

        public byte getFeatureID() {
            return featureID;
        }

        public void setFeatureID(byte value) {
            this.featureID = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"productName", "productID"})
    public static class Product {

        @XmlElement(name = "ProductName", required = true)
        protected String productName;

        @XmlElement(name = "ProductID")
        protected byte productID;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String value) {
            this.productName = value;
        }

        public byte getProductID() {
            return productID;
        }

        public void setProductID(byte value) {
            this.productID = value;
        }
    }
}
