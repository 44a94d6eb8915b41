/*
 * Mutable per-session state: a UUID fixed at construction, dirty and selected flags, and a Profile
 * that stays null until set. The no-argument constructor draws a random UUID. markDirty is
 * setDirty(true), so clearing the flag is left to callers via setDirty(false).
 */
package unnamed;

import java.util.UUID;

public class SessionToken
{
    /**
     * The id of this session.
     */
    private UUID id;

    private boolean dirty;

    private boolean selected;

    private Profile profile;

    public SessionToken()
    {
        // UUID.randomUUID gives a random type 4 id, so separately made tokens practically never
        // collide.
        this(UUID.randomUUID());
    }

    public SessionToken(UUID id)
    {
        // New tokens start dirty and unselected. The profile stays null until set.
        this.id = id;
        this.dirty = true;
        this.selected = false;
    }

    public UUID getId()
    {
        return id;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public void markDirty()
    {
        setDirty(true);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public Profile getProfile()
    {
        return profile;
    }

    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }


}
