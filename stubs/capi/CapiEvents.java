// Stands in for the Facebook SDK's Conversions API gateway state: credentials (unset until configured), queued events, accepted status codes.
package capi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CapiEvents {
    /** Like a Kotlin lateinit value: reading it before set() throws. */
    public static final class Credentials {
        String cloudBridgeUrl;
        String datasetId;
        String accessKey;

        public void set(String cloudBridgeUrl, String datasetId, String accessKey) {
            this.cloudBridgeUrl = cloudBridgeUrl;
            this.datasetId = datasetId;
            this.accessKey = accessKey;
        }

        String check(String value) {
            if (value == null) {
                throw new kotlin.UninitializedPropertyAccessException("lateinit property credentials has not been initialized");
            }
            return value;
        }

        public String getCloudBridgeUrl() {
            return check(cloudBridgeUrl);
        }

        public String getDatasetId() {
            return check(datasetId);
        }

        public String getAccessKey() {
            return check(accessKey);
        }
    }

    public static final Credentials credentials = new Credentials();
    public static List<Map<String, Object>> transformedEvents = new ArrayList<>();
    public static final Set<Integer> acceptedStatusCodes = new HashSet<>(Arrays.asList(200, 202));
}
