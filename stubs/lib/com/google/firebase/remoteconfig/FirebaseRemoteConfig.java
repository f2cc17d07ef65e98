// Stand-in for Firebase Remote Config (not served here): the active values are read from a
// properties file whose path is the setting "firebase.remoteconfig.file"; a missing value is "".
package com.google.firebase.remoteconfig;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String FILE_SETTING = "firebase.remoteconfig.file";

    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig();
    }

    /**
     * Reads the file anew per call, where Firebase returns fetched and activated values.
     */
    public String getString(String key) {
        Properties values = new Properties();
        try (Reader reader = new FileReader(System.getProperty(FILE_SETTING, "remote_config.properties"))) {
            values.load(reader);
        } catch (IOException e) {
            return "";
        }
        return values.getProperty(key, "");
    }
}
