/*
 * Windows check that uses the sc tool: qc output shows installation, and query output shows state.
 */
package ag.leonardo.licensefacade.internal.util;

import java.util.List;

public class ServiceCheckerWindows implements ServiceChecker {

    private static final String SERVICE_NAME = "hasplms";

    @Override
    public boolean isServiceInstalled() {
        ProcessBuilder processBuilder = new ProcessBuilder("sc", "qc", SERVICE_NAME);
        List<String> expectedMatches = List.of("Sentinel LDK License Manager");
        return hasProcessOutputLineContainingAllMatches(processBuilder, expectedMatches);
    }

    @Override
    public boolean isServiceRunning() {
        ProcessBuilder processBuilder = new ProcessBuilder("sc", "query", SERVICE_NAME);
        // Matches the STATE line, where code 4 means running, for example "STATE : 4 RUNNING".
        List<String> expectedMatches = List.of(":", "4", "RUNNING");
        return hasProcessOutputLineContainingAllMatches(processBuilder, expectedMatches);
    }
}
