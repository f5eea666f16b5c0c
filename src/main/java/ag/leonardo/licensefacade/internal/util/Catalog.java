package ag.leonardo.licensefacade.internal.util;

import ag.leonardo.licensefacade.service.catalog.Features;
import ag.leonardo.licensefacade.service.newHasp.HaspInfo;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class allows to load the feature catalog/feature list
 */
public class Catalog {
    private static final Map<String, Short> featureMap = new HashMap<>();
    private static final Map<Short, String> featureIdMap = new HashMap<>();
    private static final Logger LOGGER = LogManager.getLogger(Catalog.class);

    static {
    	try{
			JAXBContext jaxbContext = JAXBContext.newInstance(Features.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			Features features = (Features) unmarshaller.unmarshal(Catalog.class.getResource("/114211.xml"));
			List<Features.Feature> featureList = features.getFeature();
			for(Features.Feature f: featureList){
				featureMap.put(f.getFeatureName(), (short) f.getFeatureID());
				featureIdMap.put((short) f.getFeatureID(), f.getFeatureName());
			}
		} catch(JAXBException e) {
			LOGGER.warn(e);
		}
    }

    private Catalog() { // Hide public constructor
    }

    /**
     * Checks if the feature has the same feature name as the needed feature
     * @param feature 		The actual feature
     * @param featureName 	The feature name
     * @return				true, if the features are the same else false
     */
    public static boolean isSame(final HaspInfo.Product.Feature feature, final String featureName) {
        final String name = feature.getName();
        if(name.equals(featureName)) return true;
        if(name.isEmpty()) {
            final Short id = feature.getId();
            final Short catalogId = Catalog.getId(featureName);
            return catalogId != null && catalogId.equals(id);
        }
        return false;
    }

    /**
     * Returns the feature name for the selected feature ID
     * @param id 	The feature id
     * @return 		The feature name for the selected feature, empty string if not found
     */
    public static String getFeatureNameForFeatureId(final Short id) {
    	String name = featureIdMap.get(id);
    	if(name==null) {
    		name = "";
    	}
        return name;
    }

    private static Short getId(String featureName) {
        final Short id = featureMap.get(featureName);
        return id;
    }
}
