package ag.leonardo.licensefacade.api.model;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Encapsulates the data necessary to perform a license activation.
 */
public record LicenseData(String name,
                          String productKey,
                          String protectionKey,
                          String email)
{
    public static LicenseData empty()
    {
        return new LicenseData(null, null, null, null);
    }

    /**
     * Generates the filename for a property file to store the setting value in.
     * <p>
     * The file will be stored in <tt><user home>/.leonardo/licenseFacade/activations</tt>.
     *
     * @return the path to a property file for the protection key of this license data
     */
    public Path buildPropertyFilePath()
    {
        return buildPropertyFilePath(protectionKey);
    }

    public static Path buildPropertyFilePath(final String protectionKeyId)
    {
        return Paths.get(System.getProperty("user.home"), ".leonardo", "licenseFacade", "activations",
                         protectionKeyId
                                 + ".properties");
    }

    public boolean hasNullValues()
    {
        return Arrays.stream(this.getClass().getRecordComponents()).anyMatch(c -> {
            try
            {
                return c.getAccessor().invoke(this) == null;
            } catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
    }
}
