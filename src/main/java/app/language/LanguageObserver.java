/*
 * Registers itself for locale-change broadcasts as soon as it is built, and passes the new primary
 * locale to onChange on each broadcast until release unregisters it.
 */
package app.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each change of the system language to onChange, from its creation until release().
 */
public final class LanguageObserver extends BroadcastReceiver {
    private final Context context;
    private final Function1<Locale, Unit> onChange;

    public LanguageObserver(Context context, Function1<Locale, Unit> onChange) {
        this.context = context;
        this.onChange = onChange;
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // Takes the first locale, the user's top preference, from the receiving context's current
        // configuration.
        onChange.invoke(receiverContext.getResources().getConfiguration().getLocales().get(0));
    }

    public void release() {
        // Call this once, because unregistering a receiver that is no longer registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }
}
