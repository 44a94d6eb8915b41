package unnamed;

import java.util.HashSet;
import java.util.UUID;

/**
 * Stores five cluster index slots, with -1 meaning unset. isDirty reports a pending change from the
 * base flag, the text buffer, the modified flag or pending.
 */
public class TrackRecord extends SessionToken {

    private TextBuffer buffer;
    private long[] clusterIndices = new long[5];
    private RecordType type;
    private int priority;
    private String name;
    private String text;
    private int count;
    private HashSet tags;
    private UUID parentId;
    private boolean pending;
    private boolean modified;
    private boolean persisted;

    public TrackRecord() {
        clusterIndices[0] = -1;
        clusterIndices[1] = -1;
        clusterIndices[2] = -1;
        clusterIndices[3] = -1;
        clusterIndices[4] = -1;
        type = RecordType.DEFAULT;
        priority = -1;
        count = 1;
        pending = false;
    }

    /**
     * Copies exactly the first five cluster indices, so a shorter array throws
     * ArrayIndexOutOfBoundsException. The tags set is stored as given.
     */
    public TrackRecord(
            UUID id,
            UUID parentId,
            long[] clusterIndices,
            RecordType type,
            int priority,
            String name,
            String text,
            int count,
            HashSet tags) {

        super(id);
        this.clusterIndices[0] = clusterIndices[0];
        this.clusterIndices[1] = clusterIndices[1];
        this.clusterIndices[2] = clusterIndices[2];
        this.clusterIndices[3] = clusterIndices[3];
        this.clusterIndices[4] = clusterIndices[4];
        this.type = type;
        this.priority = priority;
        this.name = name;
        this.text = text;
        this.count = count;
        this.tags = tags;
        this.parentId = parentId;
        this.pending = false;
    }

    /**
     * A level outside 0..4 returns -1, the same as an unset slot.
     */
    public long getClusterIndex(int level) {
        long result = -1;
        if (level >= 0 && level < clusterIndices.length) {
            result = clusterIndices[level];
        }
        return result;
    }

    /**
     * A level outside 0..4 is ignored. The record is marked modified only when the computed index
     * differs from the stored one.
     */
    public void updateClusterIndex(int level, GpsPosition position) {
        if (level >= 0 && level < clusterIndices.length) {
            long clusterIndex = StampCalculator.compute(level, position.getLatitude(), position.getLongitude());
            if (clusterIndices[level] != clusterIndex) {
                clusterIndices[level] = clusterIndex;
                setModified(true);
            }
        }
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isBufferActive() {
        return buffer != null && buffer.isChanged();
    }

    public boolean isBaseModified() {
        return super.isDirty();
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public boolean isDirty() {
        return super.isDirty() ||
                (buffer != null && buffer.isChanged()) ||
                isModified() ||
                pending;
    }

    /**
     * Only false clears modified, pending and the buffer flag, while true sets the base flag
     * alone.
     */
    @Override
    public void setDirty(boolean dirty) {
        super.setDirty(dirty);
        if (!dirty) {
            this.modified = dirty;
            this.pending = dirty;
            if (buffer != null) {
                buffer.setChanged(dirty);
            }
        }
    }

    public boolean isPending() {
        return pending;
    }

    public String getName() {
        return name;
    }

    /**
     * markDirty() is called even when the name is unchanged, unlike setCount.
     */
    public void setName(String name) {
        this.name = name;
        markDirty();
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        markDirty();
    }

    /**
     * The buffer is created lazily from text and reused until setText drops it.
     */
    public TextBuffer getBuffer() {
        if (buffer == null) {
            if (text != null) {
                buffer = new TextBuffer(text);
            } else {
                buffer = new TextBuffer();
            }
        }
        return buffer;
    }

    /**
     * A changed buffer is copied back into text whenever the text is read.
     */
    public String getText() {
        if (buffer != null && buffer.isChanged()) {
            text = buffer.toString();
        }
        return text;
    }

    /**
     * Drops the buffer, so its unread edits are lost; this does not call markDirty().
     */
    public void setText(String text) {
        this.text = text;
        buffer = null;
    }

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType type) {
        this.type = type;
        markDirty();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            markDirty();
        }
    }

    /**
     * Goes through setCount, so n of 0 changes and marks nothing.
     */
    public void incrementCount(int n) {
        setCount(getCount() + n);
    }

    public HashSet getTags() {
        return tags;
    }

    public void addTag(UUID tag) {
        if (tags == null) {
            tags = new HashSet();
        }
        // A tag that is already present is neither added again nor marked.
        if (!tags.contains(tag)) {
            tags.add(tag);
            markDirty();
        }
    }

    public UUID getParentId() {
        return parentId;
    }

    public void setParentId(UUID parentId) {
        this.parentId = parentId;
        // Sets pending rather than modified, and isDirty reports both.
        pending = true;
    }

    /**
     * True once the record has a row in the database.
     */
    public boolean isPersisted() {
        return persisted;
    }

    public void setPersisted(boolean persisted) {
        this.persisted = persisted;
    }

    /**
     * A record without id or type cannot be stored.
     */
    public void validate() {
        if (getId() == null || type == null) {
            throw new IllegalStateException("record without id or type");
        }
    }
}
