package org.videolan.libvlc;

/**
 * Stand-in for the customised video renderer's VideoType (in no served libvlc): the kinds of
 * video encryption a Media is flagged with. enNone is 0, as the live screens pass 0 for it; the
 * others follow in order. The stand-in Media decodes nothing, so the flag changes nothing.
 */
public enum VideoType {
    enNone(0),
    enFrame(1),
    enStream(2);

    private final int type;

    VideoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
