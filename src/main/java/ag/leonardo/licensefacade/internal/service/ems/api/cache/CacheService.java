/*
 * Keeps a process-wide key/value map in memory and mirrors it as JSON to a cache file in up to
 * three directories. The single instance is created on the first getInstance call. It picks the
 * usable directories, loads the file with the most distinct product keys, and at once rewrites
 * every directory with that content. Each store or remove changes the map and then rewrites all
 * files, so the map is the source of truth and the files only persist it. Product keys live under
 * one reserved key as a set, handled through addProductKey and fetchProductKeys.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.cache;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tools.jackson.databind.ObjectMapper;

/**
 * Simple cache implementation persisted to several well-known locations
 */
public final class CacheService {

    private static final Logger LOGGER = LogManager.getLogger(CacheService.class);
    private static final String CACHE_FILENAME = "ems-cache.json";
    private static final String PRODUCT_KEYS_KEY = "productKeys";
    private static final Path DEFAULT_PATH = Paths.get(System.getProperty("user.home"), ".leonardo");
    private static CacheService instance;
    private final List<Path> cachePaths;
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * Holds values as stored, or as Jackson parsed them (maps, lists, strings, numbers) after a
     * load; fetch converts them to the requested type on read.
     */
    private final Map<String, Object> cache = new HashMap<>();

    private CacheService() {
        this.cachePaths = buildCachePaths();
        loadCache();
    }

    public static synchronized CacheService getInstance() {
        if (instance == null) {
            instance = new CacheService();
        }
        return instance;
    }

    private List<Path> buildCachePaths() {
        List<Path> paths = new ArrayList<>();
        Path[] potentialPaths = {
                DEFAULT_PATH,
                Paths.get(System.getProperty("user.home"), ".config", "leonardo"),
                Paths.get(System.getProperty("java.io.tmpdir"), "leonardo-cache")
        };

        for (Path path : potentialPaths) {
            // Candidates are kept in this fixed order, which is also the order in which files are
            // read and written.
            if (createDirectoryIfPossible(path)) {
                paths.add(path);
            }
        }

        // If no candidate succeeded, the default is tried once more; if that also fails, the list
        // stays empty and saveCache writes nothing.
        if (paths.isEmpty() && createDirectoryIfPossible(DEFAULT_PATH)) {
            paths.add(DEFAULT_PATH);
        }

        return paths;
    }

    private boolean createDirectoryIfPossible(Path path) {
        try {
            Files.createDirectories(path);
            return true;
        } catch (IOException e) {
            LOGGER.debug(() -> "Failed to create directory: " + path);
            return false;
        }
    }

    private void loadCache() {
        Map<String, Object> bestCache = findBestCache();
        if (bestCache != null) {
            cache.putAll(bestCache);
        }
        // Saving right after the load copies the chosen content into every directory, overwriting
        // files that were missing, unreadable or held fewer keys.
        saveCache();
    }

    private Map<String, Object> findBestCache() {
        Map<String, Object> bestCache = null;
        // Starts below zero so the first readable file wins even when it has no product keys.
        int maxProductKeys = -1;
        boolean bestIsDefault = false;

        for (Path path : cachePaths) {
            Path cacheFile = path.resolve(CACHE_FILENAME);

            if (!Files.exists(cacheFile)) {
                continue;
            }

            Map<String, Object> loaded = loadCacheFromFile(cacheFile);
            if (loaded == null) {
                continue;
            }

            int productKeyCount = countProductKeys(loaded);
            boolean isDefault = DEFAULT_PATH.equals(path);

            // More distinct keys win; on a tie the default directory displaces a non-default one,
            // otherwise the earlier path stays. Example: default and temp both with 3 keys picks
            // default, while config with 4 beats both.
            if (productKeyCount > maxProductKeys ||
                    (productKeyCount == maxProductKeys && isDefault && !bestIsDefault)) {
                maxProductKeys = productKeyCount;
                bestCache = loaded;
                bestIsDefault = isDefault;
            }
        }

        return bestCache;
    }

    private Map<String, Object> loadCacheFromFile(Path cacheFile) {
        try {
            return mapper.readValue(cacheFile.toFile(), Map.class);
        } catch (Exception e) {
            LOGGER.warn(() -> "Failed to load cache from " + cacheFile + " - will regenerate: " + e.getMessage());
            return null;
        }
    }

    private int countProductKeys(Map<String, Object> cacheData) {
        Object productKeysObj = cacheData.get(PRODUCT_KEYS_KEY);
        // A missing or non-collection value counts as zero, and duplicates collapse, so [a, a, b]
        // counts 2.
        if (productKeysObj instanceof Collection) {
            Set<String> uniqueKeys = new HashSet<>((Collection) productKeysObj);
            return uniqueKeys.size();
        }
        return 0;
    }


    private void saveCache() {
        for (Path path : cachePaths) {
            saveCacheToPath(path);
        }
    }

    private void saveCacheToPath(Path path) {
        try {
            Path cacheFile = path.resolve(CACHE_FILENAME);
            mapper.writeValue(cacheFile.toFile(), cache);
        } catch (Exception e) {
            LOGGER.warn(() -> "Failed to save cache to " + path + ": " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T fetch(String key, Class<T> type) {
        Object value = cache.get(key);
        if (value == null) {
            return null;
        }

        try {
            // A list read from JSON can come back as a Set here; a failed conversion returns null,
            // the same as an absent key.
            return mapper.convertValue(value, type);
        } catch (IllegalArgumentException e) {
            LOGGER.debug(() -> "Failed to convert cached value for key: " + key);
            return null;
        }
    }


    public synchronized void store(String key, Object value) {
        cache.put(key, value);
        saveCache();
    }

    public synchronized void remove(String key) {
        cache.remove(key);
        saveCache();
    }

    /**
     * Checks presence only; fetch may still return null for a present key whose value won't
     * convert.
     */
    public boolean contains(String key) {
        return cache.containsKey(key);
    }

    public void addProductKey(String productKey) {
        Set<String> productKeys = fetchProductKeys();
        productKeys.add(productKey);
        store(PRODUCT_KEYS_KEY, productKeys);
    }

    public Set<String> fetchProductKeys() {
        Set<String> productKeys = fetch(PRODUCT_KEYS_KEY, Set.class);
        // Returns a new mutable copy, so changes reach the cache only through store.
        return productKeys != null ? new HashSet<>(productKeys) : new HashSet<>();
    }
}
