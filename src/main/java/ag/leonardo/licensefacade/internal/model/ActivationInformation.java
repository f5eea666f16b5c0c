/*
 * Parses an activation string of name=value pairs into a protection key id, an activation id and a
 * product key, which are exposed through getters only.
 */
package ag.leonardo.licensefacade.internal.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.ToString;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Getter
@ToString
public class ActivationInformation {

    /**
     * Names are word characters and values are word characters or hyphens; find skips any text
     * between pairs.
     */
    private static final Pattern PATTERN = Pattern.compile("(\\w+)=([\\w-]+)");

    private String protectionKeyId;
    private String activationId;
    private String productKey;
    protected static final Logger LOGGER = LogManager.getLogger(ActivationInformation.class);

    /**
     * A missing name leaves its field as an empty string. A repeated name keeps its last value,
     * and unknown names are only logged at debug level.
     */
    public ActivationInformation(String activationString) {
        this.protectionKeyId = "";
        this.activationId = "";
        this.productKey = "";
        final Matcher matcher = PATTERN.matcher(activationString);
        while (matcher.find()) {
            switch (matcher.group(1)) {
            case "protectionKeyId":
                this.protectionKeyId = matcher.group(2);
                break;
            case "activationId":
                this.activationId = matcher.group(2);
                break;
            case "productKey":
                this.productKey = matcher.group(2);
                break;
            default:
                LOGGER.debug(() -> "Invalid activation information part: " + matcher.group(1));
            }
        }
    }
}
