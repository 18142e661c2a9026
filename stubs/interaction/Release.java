// Stand-in for Compose's PressInteraction.Release.
package interaction;

public final class Release implements Event {
}
