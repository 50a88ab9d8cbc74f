package com.daltevex.i18n.labels;

/**
 * The labels of the current language; listeners are told when the language changes.
 */
public interface Labels {

    /**
     * The label stored under the key, or defaultValue when there is none.
     */
    public Object get(String key, Object defaultValue);

    /**
     * The listener is told of each language change until removeLabelListener takes it off.
     */
    public void addLabelListener(LabelListener listener);

    public void removeLabelListener(LabelListener listener);
}
