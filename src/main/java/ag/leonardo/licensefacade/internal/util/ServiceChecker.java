/*
 * Contract for checking whether a local OS service is installed and running. Implementations build
 * a command and pass it, with the fragments a matching output line must contain, to the shared
 * default method.
 */
package ag.leonardo.licensefacade.internal.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public interface ServiceChecker {

    Logger LOGGER = LogManager.getLogger(ServiceChecker.class);

    boolean isServiceInstalled();

    boolean isServiceRunning();

    /**
     * Returns true at the first stdout line that holds every fragment and leaves the rest unread;
     * an empty list matches the first line. Stderr is read only if the builder redirects it. Start
     * or read failures, and output that runs out without a match, give false and log what was
     * read.
     */
    default boolean hasProcessOutputLineContainingAllMatches(ProcessBuilder processBuilder, List<String> matches) {
        List<String> processOutput = new ArrayList<>();

        try {
            Process process = processBuilder.start();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    processOutput.add(line);
                    if (matches.stream().allMatch(line::contains)) {
                        LOGGER.debug("Found matching line: {}", line);
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("Error reading process output", e);
        }

        LOGGER.error("Expected matches not found: {}. Full process output:\n{}", matches, String.join("\n", processOutput));
        return false;
    }
}
