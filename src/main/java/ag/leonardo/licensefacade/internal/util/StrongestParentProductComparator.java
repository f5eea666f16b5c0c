package ag.leonardo.licensefacade.internal.util;

import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.Product;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StrongestParentProductComparator implements Comparator<Feature> {
	private static final List<String> TYPE_ORDER = Arrays.asList("trial", "expiration", "executions", "perpetual");

	@Override
	public int compare(Feature feature1, Feature feature2) {
		// <0 if feature1 parent is "stronger" than feature2
		Integer numFeatures1 = countFeatures(feature1.getParentProduct());
		Integer numFeatures2 = countFeatures(feature2.getParentProduct());
		if (numFeatures1.equals(numFeatures2)) {
			String licenseType1 = feature1.getLicenseType().toLowerCase().trim();
			String licenseType2 = feature2.getLicenseType().toLowerCase().trim();
			// license types later in TYPE_ORDER are stronger
			Integer index2 = TYPE_ORDER.indexOf(licenseType2);
			return index2.compareTo(TYPE_ORDER.indexOf(licenseType1));
		} else {
			// the parent product with more features is the "strongest"
			return numFeatures2.compareTo(numFeatures1);
		}
	}

	/**
	 * Count how many actual features (id not 0) are contained in the product.
	 * 
	 * @param product Product whose features are counted
	 */
	private Integer countFeatures(Product product) {
		int count = 0;
		List<Feature> features = product.getFeatures();
		for (Feature f : features)
			if (f.getId() != 0)
				count++;
		return count;
	}
}
