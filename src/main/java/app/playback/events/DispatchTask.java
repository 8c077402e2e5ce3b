/*
 * Pairs a kind code with two untyped objects and serves both as a listener event and as a
 * dc.b_2.a_2 task. execute casts owner to bc.m_2 and input to vb.s_2, passes the entries to the
 * controller's c.v0 and returns its result.
 */
package app.playback.events;

public final class DispatchTask implements androidx.media3.common.util.ListenerSet.Event, dc.b_2.a_2 {
    public final int kind;
    public final Object owner;
    public final Object input;

    public DispatchTask(int kind, Object owner, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void invoke(Object o) {
        // Both branches do the same null check, so kind has no effect on what invoke does.
        switch (kind) {
            case 0:
                ((PlayerEventListener) o).getClass();
                return;
            default:
                ((PlayerEventListener) o).getClass();
                return;
        }
    }

    @Override
    public Object execute() {
        bc.m_2 controller = (bc.m_2) owner;
        vb.s_2 entries = (vb.s_2) input;
        return controller.c.v0(entries);
    }
}
