/*
 * Hands out one shared LicenseService per accessibility string. The first request builds it with
 * the constructor mapped to that string and caches it in a concurrent map. Later requests reuse
 * it, whatever configuration they pass.
 */
package ag.leonardo.licensefacade.api;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class LicenseServiceFactory {
	private static final Map<String, Function<ServiceConfiguration, LicenseService>> FACTORY_INSTANCES = Map.of(
			ServiceConfiguration.STANDARD_STRING, LicenseServiceStandard::new,
			ServiceConfiguration.NETWORK_STRING, LicenseServiceNetwork::new
	);

	private static final Map<String, LicenseService> instances = new ConcurrentHashMap<>();

	private LicenseServiceFactory() {
	}

	public static LicenseService getLicenseService(ServiceConfiguration configuration) {
		String accessibility = configuration.getAccessibility();
		return instances.computeIfAbsent(accessibility, key -> {
			// An unmapped accessibility throws IllegalArgumentException inside computeIfAbsent, so
			// nothing is cached and a later call tries again.
			Function<ServiceConfiguration, LicenseService> factory = FACTORY_INSTANCES.get(key);
			return Optional.ofNullable(factory)
					.orElseThrow(() -> new IllegalArgumentException("Unknown accessibility: " + key))
					.apply(configuration);
		});
	}
}
