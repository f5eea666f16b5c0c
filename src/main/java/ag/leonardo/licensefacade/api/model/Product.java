package ag.leonardo.licensefacade.api.model;

import ag.leonardo.licensefacade.internal.model.LicenseServiceHasp;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Represents a single product situated on a Sentinel HASP.
 */
@Getter
@Setter
public class Product
{
    private List<Feature> features = new ArrayList<>();

    /**
     * The ID of the product
     */
    private int id;

    /**
     * The name of the product
     */
    private String name;

    /**
     * Defines whether the product is detachable.
     */
    private String detachable;

    private LicenseServiceHasp hasp;

    public String getProtectionKey()
    {
        return String.valueOf(hasp.getId());
    }

    /**
     * Returns a feature by its name.
     *
     * @param featureName The name of the feature.
     * @return The feature or <code>null</code> if it could not be found.
     */
    public Feature getFeature(String featureName)
    {
        for (Feature f : features)
        {
            if (f.getName().equals(featureName))
            {
                return f;
            }
        }
        return null;
    }
}
