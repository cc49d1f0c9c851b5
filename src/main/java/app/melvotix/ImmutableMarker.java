/*
 * An empty class whose only content is the Immutable annotation.
 */
package app.melvotix;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ImmutableMarker {}
