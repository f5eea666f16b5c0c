/*
 * Detects a macOS service by looking for its plist in three launchd folders and by scanning the
 * process list, each time running a command whose output lines are searched for given strings.
 */
package ag.leonardo.licensefacade.internal.util;

import java.util.Arrays;
import java.util.List;

public class ServiceCheckerMac implements ServiceChecker {

    private static final String SERVICE_NAME = "hasplmd";

    @Override
    public boolean isServiceInstalled() {
        String[] directories = {
                "/Library/LaunchDaemons/",
                "/System/Library/LaunchDaemons/",
                System.getProperty("user.home") + "/Library/LaunchAgents/"
        };
        return Arrays.stream(directories)
                .anyMatch(dir -> existsFile(dir + "com.aladdin." + SERVICE_NAME + ".plist"));
    }

    @Override
    public boolean isServiceRunning() {
        // The grep command line itself contains the service name but not "sentinel", so requiring
        // both strings keeps that line from matching alone.
        ProcessBuilder processBuilder = new ProcessBuilder("/bin/sh", "-c", "ps -ef | grep " + SERVICE_NAME);
        return hasProcessOutputLineContainingAllMatches(
                processBuilder,
                List.of(SERVICE_NAME, "sentinel")
        );
    }

    private boolean existsFile(String path) {
        // When the file exists, ls prints back the path it was given, and that is the line matched
        // here.
        ProcessBuilder processBuilder = new ProcessBuilder("ls", path);
        return hasProcessOutputLineContainingAllMatches(
                processBuilder,
                List.of(path)
        );
    }
}
