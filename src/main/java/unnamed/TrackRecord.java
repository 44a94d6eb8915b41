package unnamed;

import java.util.HashSet;
import java.util.UUID;

/**
 * Stores five timestamp slots, with -1 meaning unset. isEnabled reports a pending change from the
 * base flag, the text buffer, the modified flag or pending.
 */
public class TrackRecord extends SessionToken {

    private TextBuffer buffer;
    private long[] timestamps = new long[5];
    private RecordType type;
    private int priority;
    private String name;
    private String text;
    private int count;
    private HashSet tags;
    private UUID ownerId;
    private boolean pending;
    private boolean modified;
    private boolean persisted;

    public TrackRecord() {
        timestamps[0] = -1;
        timestamps[1] = -1;
        timestamps[2] = -1;
        timestamps[3] = -1;
        timestamps[4] = -1;
        type = RecordType.DEFAULT;
        priority = -1;
        count = 1;
        pending = false;
    }

    /**
     * Copies exactly the first five timestamps, so a shorter array throws
     * ArrayIndexOutOfBoundsException. The tags set is stored as given.
     */
    public TrackRecord(
            UUID id,
            UUID ownerId,
            long[] timestamps,
            RecordType type,
            int priority,
            String name,
            String text,
            int count,
            HashSet tags) {

        super(id);
        this.timestamps[0] = timestamps[0];
        this.timestamps[1] = timestamps[1];
        this.timestamps[2] = timestamps[2];
        this.timestamps[3] = timestamps[3];
        this.timestamps[4] = timestamps[4];
        this.type = type;
        this.priority = priority;
        this.name = name;
        this.text = text;
        this.count = count;
        this.tags = tags;
        this.ownerId = ownerId;
        this.pending = false;
    }

    /**
     * An index outside 0..4 returns -1, the same as an unset slot.
     */
    public long getTimestamp(int type) {
        long result = -1;
        if (type >= 0 && type < timestamps.length) {
            result = timestamps[type];
        }
        return result;
    }

    /**
     * An index outside 0..4 is ignored. The record is marked modified only when the computed stamp
     * differs from the stored one.
     */
    public void updateTimestamp(int type, GpsPosition position) {
        if (type >= 0 && type < timestamps.length) {
            long stamp = StampCalculator.compute(type, position.getLatitude(), position.getLongitude());
            if (timestamps[type] != stamp) {
                timestamps[type] = stamp;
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
        return super.isEnabled();
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() ||
                (buffer != null && buffer.isChanged()) ||
                isModified() ||
                pending;
    }

    /**
     * Only false clears modified, pending and the buffer flag, while true sets the base flag
     * alone.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            this.modified = enabled;
            this.pending = enabled;
            if (buffer != null) {
                buffer.setChanged(enabled);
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
     * enable() is called even when the name is unchanged, unlike setCount.
     */
    public void setName(String name) {
        this.name = name;
        enable();
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        enable();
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
     * Drops the buffer, so its unread edits are lost; this does not call enable().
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
        enable();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            enable();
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
            enable();
        }
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(UUID uid) {
        this.ownerId = uid;
        // Sets pending rather than modified, and isEnabled reports both.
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
