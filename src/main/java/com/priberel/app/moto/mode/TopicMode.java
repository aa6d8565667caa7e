/*
 * Pairs a topic's name with its list of points and cannot be changed once built; the list is
 * stored as passed, so later changes by the caller show through.
 */
package com.priberel.app.moto.mode;

import java.util.List;

/** A topic and its points. */
public class TopicMode {
    private final String topicName;
    private final List<String> stringList;

    public TopicMode(String topicName, List<String> stringList) {
        this.topicName = topicName;
        this.stringList = stringList;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<String> getStringList() {
        return stringList;
    }
}
