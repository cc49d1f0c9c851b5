/*
 * Overrides the Kotlin platform hook for attaching a suppressed throwable so it calls Java's
 * Throwable.addSuppressed directly.
 */
package app.transaction.error;

import org.jetbrains.annotations.NotNull;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressionStrategy extends PlatformImplementations {

	@Override
	public void addSuppressed(@NotNull Throwable throwable, @NotNull Throwable throwable2) {
		throwable.addSuppressed( throwable2 );
	}

}
