/*
 * Gson target for the force-update settings. The field names keep the JSON's underscore keys
 * because Gson matches fields to keys by name.
 */
package com.garberia.naturewallpapers.models;

import java.util.List;

/**
 * The Remote Config value force_update_nw: the newest android_version and the dialog's texts;
 * action 0 is dismiss, action 1 carries the update link.
 */
public class ForceUpdateModel {

    private String title;
    private String description;
    /**
     * Held as text, so any comparison with the installed version happens in the caller.
     */
    private String android_version;
    /**
     * Read by index, so the order of entries carries meaning.
     */
    private List<ActionsBean> actions;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }

    /**
     * One dialog button, holding its label, a visibility flag kept as text and an action string.
     */
    public static class ActionsBean {
        private String text;
        private String should_show;
        private String android_action;

        public String getText() {
            return text;
        }

        public String getShould_show() {
            return should_show;
        }

        public String getAndroid_action() {
            return android_action;
        }
    }
}
