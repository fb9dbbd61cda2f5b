package peltania.eemcqs.ModelClasses;

/**
 * Holds a single topic name, set only by the constructor and exposed read-only.
 */
public class NotesModel {
    String topicName;

    public NotesModel(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }
}
