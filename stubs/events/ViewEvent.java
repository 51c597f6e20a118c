// Stand-in for the Google Mobile Ads SDK (not served): the initialisation status handed to the
// initialisation listener.
package events;

public final class ViewEvent {
}
