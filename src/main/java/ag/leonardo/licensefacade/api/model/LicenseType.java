package ag.leonardo.licensefacade.api.model;

import ag.leonardo.licensefacade.api.util.LicenseServiceMessages;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Represents the type of license.
 */
@Getter
@AllArgsConstructor
public enum LicenseType
{
    /**
     * Time-limited evaluation license for software testing
     */
    TRIAL("trial", LicenseServiceMessages.getString("License.Feature.licenseType.trial"),
          "Time-limited evaluation license for software testing"),

    /**
     * Time-based license with specific end date (e.g. subscription)
     */
    EXPIRATION("expiration", LicenseServiceMessages.getString("License.Feature.licenseType.expiration"),
               "Time-based license with specific end date (e.g. subscription)"),

    /**
     * Usage-based license with limited runs/executions
     */
    EXECUTIONS("executions", "executions", "Usage-based license with limited runs/executions"),

    /**
     * Permanent license with no expiration date
     */
    PERPETUAL("perpetual", "perpetual", "Permanent license with no expiration date");

    private final String code;
    private final String displayName;
    private final String description;

    private static final Map<String, LicenseType> LOOKUP_BY_CODE = Stream.of(values())
                                                                         .collect(
                                                                                 Collectors.toMap(LicenseType::getCode,
                                                                                                  lt -> lt));

    /**
     * Resolves a {@link LicenseType} from a code string (case-insensitive).
     *
     * @param code the code, e.g. "trial", "expiration", "executions", "perpetual"
     * @return the corresponding {@link LicenseType}
     * @throws IllegalArgumentException if no license type matches the given code
     */
    public static LicenseType fromCode(String code)
    {
        if (code == null)
        {
            throw new IllegalArgumentException("License type code must not be null");
        }
        LicenseType type = LOOKUP_BY_CODE.get(code.toLowerCase());
        if (type == null)
        {
            throw new IllegalArgumentException("Unknown license type code: " + code);
        }
        return type;
    }

    public boolean isTrial()
    {
        return this == TRIAL;
    }

    @Override
    public String toString()
    {
        return displayName;
    }
}
