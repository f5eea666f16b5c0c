package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the
 * ag.leonardo.licensefacade.model.productkey package.
 * <p>An ObjectFactory allows you to programatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * ag.leonardo.licensefacade.model.productkey
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ProductKey }
	 *
	 */
	public ProductKey createProductKey() {
		return new ProductKey();
	}

	/**
	 * Create an instance of {@link ProductKey.ProductInfo }
	 *
	 */
	public ProductKey.ProductInfo createProductKeyProductInfo() {
		return new ProductKey.ProductInfo();
	}

	/**
	 * Create an instance of {@link ProductKey.AID }
	 *
	 */
	public ProductKey.AID createProductKeyAID() {
		return new ProductKey.AID();
	}

	/**
	 * Create an instance of {@link ActivationAttribute }
	 *
	 */
	public ActivationAttribute createActivationAttribute() {
		return new ActivationAttribute();
	}

	/**
	 * Create an instance of {@link ProductKey.ProtectionKeyId }
	 *
	 */
	public ProductKey.ProtectionKeyId createProductKeyProtectionKeyId() {
		return new ProductKey.ProtectionKeyId();
	}

	/**
	 * Create an instance of {@link AssociatedAttribute }
	 *
	 */
	public AssociatedAttribute createAssociatedAttribute() {
		return new AssociatedAttribute();
	}

	/**
	 * Create an instance of {@link KeyProduct }
	 *
	 */
	public KeyProduct createKeyProduct() {
		return new KeyProduct();
	}
}
