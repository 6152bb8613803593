/*
 * Supplies on demand one of two kinds of value, chosen by classId. For 0 to 27 it is a
 * ViewModelProvider.Factory, taken from a lazily resolved ViewModelStoreOwner or, failing that,
 * from the receiving Fragment. For any other value it is the preferences DataStore File for a
 * given name under a Context. The constructor stores receiver, classId and argument unchanged, and
 * invoke reads them on every call. The passed types must therefore match the branch: a Fragment
 * and a Lazy for 0 to 27, a Context and a String otherwise. Nothing is cached in this object; each
 * invoke resolves the Lazy and asks for the factory or the file again.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function object: callers hold it as a Function0 and call invoke whenever they
 * need the factory or the file, possibly many times.
 */
public final class StoreLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch of invoke. Values 0 to 27 all take the factory path; every other value,
     * negatives included, takes the DataStore-file path.
     */
    public final int classId;
    /**
     * A Fragment for classId 0 to 27, used only as the fallback factory source, or a Context for
     * any other value. A mismatched type fails with ClassCastException when invoke runs, not here.
     */
    public final Object receiver;
    /**
     * A Lazy owner for classId 0 to 27, the DataStore name for any other value.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so mistakes surface only when invoke casts
     * them.
     */
    public StoreLambda(Object receiver, int classId, Object argument) {
        // Arity 0, matching Function0.
        super(0);
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Uses the owner's default factory when it has one, else the fragment's.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case labels 0 to 27 share one body, so the factory chosen depends only on the owner
        // the Lazy yields and on the receiver, not on which of those numbers was passed.
        switch (this.classId) {
            case 0:
                // The argument must be a Lazy; anything else throws ClassCastException here.
                Lazy lazy = (Lazy) this.argument;
                // getValue resolves the owner, creating it on that Lazy's first call; later
                // invokes get the same owner back.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // A null owner, or one that offers no default factory, leaves hasFactory null and
                // sends control to the fragment fallback.
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (hasFactory != null) {
                    ViewModelProvider.Factory factory = hasFactory.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls back to the fragment, so this
                    // branch does not return null.
                    if (factory != null) {
                        return factory;
                    }
                }
                // Fallback: the receiver must be a Fragment, and its own default factory is
                // returned. Example: an owner that is a plain ViewModelStoreOwner without
                // HasDefaultViewModelProviderFactory takes this path.
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Runs the same three steps as case 0: resolve the owner from the Lazy, return its
            // non-null default factory if it has one, else return the fragment's.
            case 1:
                Lazy lazy2 = (Lazy) this.argument;
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) lazy2.getValue();
                HasDefaultViewModelProviderFactory hasFactory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                if (hasFactory2 != null) {
                    ViewModelProvider.Factory factory2 = hasFactory2.getDefaultViewModelProviderFactory();
                    if (factory2 != null) {
                        return factory2;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The result is a ViewModelProvider.Factory, typed only as
            // Object because invoke returns Object.
            case 2:
                Lazy lazy3 = (Lazy) this.argument;
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) lazy3.getValue();
                HasDefaultViewModelProviderFactory hasFactory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                if (hasFactory3 != null) {
                    ViewModelProvider.Factory factory3 = hasFactory3.getDefaultViewModelProviderFactory();
                    if (factory3 != null) {
                        return factory3;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. Each invoke resolves the Lazy and queries the factory again,
            // and nothing is kept in this object between calls.
            case 3:
                Lazy lazy4 = (Lazy) this.argument;
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) lazy4.getValue();
                HasDefaultViewModelProviderFactory hasFactory4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                if (hasFactory4 != null) {
                    ViewModelProvider.Factory factory4 = hasFactory4.getDefaultViewModelProviderFactory();
                    if (factory4 != null) {
                        return factory4;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. An owner that is itself a Fragment implements
            // HasDefaultViewModelProviderFactory, so its factory is returned and the receiver's is
            // not used.
            case 4:
                Lazy lazy5 = (Lazy) this.argument;
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) lazy5.getValue();
                HasDefaultViewModelProviderFactory hasFactory5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                if (hasFactory5 != null) {
                    ViewModelProvider.Factory factory5 = hasFactory5.getDefaultViewModelProviderFactory();
                    if (factory5 != null) {
                        return factory5;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A ComponentActivity owner likewise exposes its own default
            // factory.
            case 5:
                Lazy lazy6 = (Lazy) this.argument;
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) lazy6.getValue();
                HasDefaultViewModelProviderFactory hasFactory6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                if (hasFactory6 != null) {
                    ViewModelProvider.Factory factory6 = hasFactory6.getDefaultViewModelProviderFactory();
                    if (factory6 != null) {
                        return factory6;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. If the Lazy's initializer throws, the exception passes
            // straight out of invoke.
            case 6:
                Lazy lazy7 = (Lazy) this.argument;
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) lazy7.getValue();
                HasDefaultViewModelProviderFactory hasFactory7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                if (hasFactory7 != null) {
                    ViewModelProvider.Factory factory7 = hasFactory7.getDefaultViewModelProviderFactory();
                    if (factory7 != null) {
                        return factory7;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The receiver is cast only on the fallback path, so its type
            // is not checked when the owner supplies a factory.
            case 7:
                Lazy lazy8 = (Lazy) this.argument;
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) lazy8.getValue();
                HasDefaultViewModelProviderFactory hasFactory8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                if (hasFactory8 != null) {
                    ViewModelProvider.Factory factory8 = hasFactory8.getDefaultViewModelProviderFactory();
                    if (factory8 != null) {
                        return factory8;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The argument must be a Lazy here, while the same field holds
            // a String in the default branch.
            case 8:
                Lazy lazy9 = (Lazy) this.argument;
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) lazy9.getValue();
                HasDefaultViewModelProviderFactory hasFactory9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                if (hasFactory9 != null) {
                    ViewModelProvider.Factory factory9 = hasFactory9.getDefaultViewModelProviderFactory();
                    if (factory9 != null) {
                        return factory9;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A Lazy value that is not a ViewModelStoreOwner throws
            // ClassCastException at the owner cast.
            case 9:
                Lazy lazy10 = (Lazy) this.argument;
                ViewModelStoreOwner owner10 = (ViewModelStoreOwner) lazy10.getValue();
                HasDefaultViewModelProviderFactory hasFactory10 = owner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner10 : null;
                if (hasFactory10 != null) {
                    ViewModelProvider.Factory factory10 = hasFactory10.getDefaultViewModelProviderFactory();
                    if (factory10 != null) {
                        return factory10;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The instanceof test runs before any narrowing cast, so an
            // owner without a default factory is not an error.
            case 10:
                Lazy lazy11 = (Lazy) this.argument;
                ViewModelStoreOwner owner11 = (ViewModelStoreOwner) lazy11.getValue();
                HasDefaultViewModelProviderFactory hasFactory11 = owner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner11 : null;
                if (hasFactory11 != null) {
                    ViewModelProvider.Factory factory11 = hasFactory11.getDefaultViewModelProviderFactory();
                    if (factory11 != null) {
                        return factory11;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. When an owner factory is present, the fragment's
            // getDefaultViewModelProviderFactory is never called.
            case 11:
                Lazy lazy12 = (Lazy) this.argument;
                ViewModelStoreOwner owner12 = (ViewModelStoreOwner) lazy12.getValue();
                HasDefaultViewModelProviderFactory hasFactory12 = owner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner12 : null;
                if (hasFactory12 != null) {
                    ViewModelProvider.Factory factory12 = hasFactory12.getDefaultViewModelProviderFactory();
                    if (factory12 != null) {
                        return factory12;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A new classId needs either its own label here or one of the
            // numbers 0 to 27, since any unlisted value falls into the DataStore branch.
            case 12:
                Lazy lazy13 = (Lazy) this.argument;
                ViewModelStoreOwner owner13 = (ViewModelStoreOwner) lazy13.getValue();
                HasDefaultViewModelProviderFactory hasFactory13 = owner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner13 : null;
                if (hasFactory13 != null) {
                    ViewModelProvider.Factory factory13 = hasFactory13.getDefaultViewModelProviderFactory();
                    if (factory13 != null) {
                        return factory13;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. Every case ends in a return, so no case falls through to the
            // next.
            case 13:
                Lazy lazy14 = (Lazy) this.argument;
                ViewModelStoreOwner owner14 = (ViewModelStoreOwner) lazy14.getValue();
                HasDefaultViewModelProviderFactory hasFactory14 = owner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner14 : null;
                if (hasFactory14 != null) {
                    ViewModelProvider.Factory factory14 = hasFactory14.getDefaultViewModelProviderFactory();
                    if (factory14 != null) {
                        return factory14;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. invoke takes no arguments, so everything a case needs comes
            // from the receiver and argument fields set at construction.
            case 14:
                Lazy lazy15 = (Lazy) this.argument;
                ViewModelStoreOwner owner15 = (ViewModelStoreOwner) lazy15.getValue();
                HasDefaultViewModelProviderFactory hasFactory15 = owner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner15 : null;
                if (hasFactory15 != null) {
                    ViewModelProvider.Factory factory15 = hasFactory15.getDefaultViewModelProviderFactory();
                    if (factory15 != null) {
                        return factory15;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The fields are final, so one instance always follows the same
            // branch and reads the same Lazy and receiver.
            case 15:
                Lazy lazy16 = (Lazy) this.argument;
                ViewModelStoreOwner owner16 = (ViewModelStoreOwner) lazy16.getValue();
                HasDefaultViewModelProviderFactory hasFactory16 = owner16 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner16 : null;
                if (hasFactory16 != null) {
                    ViewModelProvider.Factory factory16 = hasFactory16.getDefaultViewModelProviderFactory();
                    if (factory16 != null) {
                        return factory16;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A change to the fallback rule has to be made in each of the
            // cases 0 to 27 to keep them behaving alike.
            case 16:
                Lazy lazy17 = (Lazy) this.argument;
                ViewModelStoreOwner owner17 = (ViewModelStoreOwner) lazy17.getValue();
                HasDefaultViewModelProviderFactory hasFactory17 = owner17 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner17 : null;
                if (hasFactory17 != null) {
                    ViewModelProvider.Factory factory17 = hasFactory17.getDefaultViewModelProviderFactory();
                    if (factory17 != null) {
                        return factory17;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Traced for classId 17: an owner offering factory F returns F; an owner offering none
            // returns the receiver fragment's default factory.
            case 17:
                Lazy lazy18 = (Lazy) this.argument;
                ViewModelStoreOwner owner18 = (ViewModelStoreOwner) lazy18.getValue();
                HasDefaultViewModelProviderFactory hasFactory18 = owner18 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner18 : null;
                if (hasFactory18 != null) {
                    ViewModelProvider.Factory factory18 = hasFactory18.getDefaultViewModelProviderFactory();
                    if (factory18 != null) {
                        return factory18;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A null receiver on the fallback path passes the cast and then
            // fails with NullPointerException on the method call.
            case 18:
                Lazy lazy19 = (Lazy) this.argument;
                ViewModelStoreOwner owner19 = (ViewModelStoreOwner) lazy19.getValue();
                HasDefaultViewModelProviderFactory hasFactory19 = owner19 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner19 : null;
                if (hasFactory19 != null) {
                    ViewModelProvider.Factory factory19 = hasFactory19.getDefaultViewModelProviderFactory();
                    if (factory19 != null) {
                        return factory19;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. A null argument passes the Lazy cast and then throws
            // NullPointerException at getValue.
            case 19:
                Lazy lazy20 = (Lazy) this.argument;
                ViewModelStoreOwner owner20 = (ViewModelStoreOwner) lazy20.getValue();
                HasDefaultViewModelProviderFactory hasFactory20 = owner20 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner20 : null;
                if (hasFactory20 != null) {
                    ViewModelProvider.Factory factory20 = hasFactory20.getDefaultViewModelProviderFactory();
                    if (factory20 != null) {
                        return factory20;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The fragment's fallback result is returned without any null
            // check.
            case 20:
                Lazy lazy21 = (Lazy) this.argument;
                ViewModelStoreOwner owner21 = (ViewModelStoreOwner) lazy21.getValue();
                HasDefaultViewModelProviderFactory hasFactory21 = owner21 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner21 : null;
                if (hasFactory21 != null) {
                    ViewModelProvider.Factory factory21 = hasFactory21.getDefaultViewModelProviderFactory();
                    if (factory21 != null) {
                        return factory21;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The Lazy is resolved before the receiver is looked at, so the
            // owner is created even when the fallback ends up being used.
            case 21:
                Lazy lazy22 = (Lazy) this.argument;
                ViewModelStoreOwner owner22 = (ViewModelStoreOwner) lazy22.getValue();
                HasDefaultViewModelProviderFactory hasFactory22 = owner22 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner22 : null;
                if (hasFactory22 != null) {
                    ViewModelProvider.Factory factory22 = hasFactory22.getDefaultViewModelProviderFactory();
                    if (factory22 != null) {
                        return factory22;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. The method does no thread switching of its own, so it runs on
            // whatever thread calls invoke.
            case 22:
                Lazy lazy23 = (Lazy) this.argument;
                ViewModelStoreOwner owner23 = (ViewModelStoreOwner) lazy23.getValue();
                HasDefaultViewModelProviderFactory hasFactory23 = owner23 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner23 : null;
                if (hasFactory23 != null) {
                    ViewModelProvider.Factory factory23 = hasFactory23.getDefaultViewModelProviderFactory();
                    if (factory23 != null) {
                        return factory23;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0. classId 23 with a String argument fails at the Lazy cast,
            // because only values outside 0 to 27 read the argument as a name.
            case 23:
                Lazy lazy24 = (Lazy) this.argument;
                ViewModelStoreOwner owner24 = (ViewModelStoreOwner) lazy24.getValue();
                HasDefaultViewModelProviderFactory hasFactory24 = owner24 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner24 : null;
                if (hasFactory24 != null) {
                    ViewModelProvider.Factory factory24 = hasFactory24.getDefaultViewModelProviderFactory();
                    if (factory24 != null) {
                        return factory24;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0, reading the same two fields.
            case 24:
                Lazy lazy25 = (Lazy) this.argument;
                ViewModelStoreOwner owner25 = (ViewModelStoreOwner) lazy25.getValue();
                HasDefaultViewModelProviderFactory hasFactory25 = owner25 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner25 : null;
                if (hasFactory25 != null) {
                    ViewModelProvider.Factory factory25 = hasFactory25.getDefaultViewModelProviderFactory();
                    if (factory25 != null) {
                        return factory25;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0, with the same owner-then-fragment order.
            case 25:
                Lazy lazy26 = (Lazy) this.argument;
                ViewModelStoreOwner owner26 = (ViewModelStoreOwner) lazy26.getValue();
                HasDefaultViewModelProviderFactory hasFactory26 = owner26 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner26 : null;
                if (hasFactory26 != null) {
                    ViewModelProvider.Factory factory26 = hasFactory26.getDefaultViewModelProviderFactory();
                    if (factory26 != null) {
                        return factory26;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Same lookup as case 0, with the same ClassCastException on a mistyped argument.
            case 26:
                Lazy lazy27 = (Lazy) this.argument;
                ViewModelStoreOwner owner27 = (ViewModelStoreOwner) lazy27.getValue();
                HasDefaultViewModelProviderFactory hasFactory27 = owner27 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner27 : null;
                if (hasFactory27 != null) {
                    ViewModelProvider.Factory factory27 = hasFactory27.getDefaultViewModelProviderFactory();
                    if (factory27 != null) {
                        return factory27;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Last factory case; 28 and every higher value go to the default branch below.
            case 27:
                Lazy lazy28 = (Lazy) this.argument;
                ViewModelStoreOwner owner28 = (ViewModelStoreOwner) lazy28.getValue();
                HasDefaultViewModelProviderFactory hasFactory28 = owner28 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner28 : null;
                if (hasFactory28 != null) {
                    ViewModelProvider.Factory factory28 = hasFactory28.getDefaultViewModelProviderFactory();
                    if (factory28 != null) {
                        return factory28;
                    }
                }
                return ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
            // Reached by every classId outside 0 to 27, including negatives such as -1.
            default:
                // Preferences file under the app's "datastore/" directory
                Context context = (Context) this.receiver;
                // Throws, naming applicationContext, when the receiver is null, before any path is
                // built.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String str = (String) this.argument;
                // A null name throws here instead of producing a path.
                Intrinsics.checkNotNullParameter(str, "name");
                // Returns a File named after the given name with the .preferences_pb suffix: name
                // "settings" gives datastore/settings.preferences_pb under the application's files
                // directory. Only the File object is built; the file on disk is not created here.
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, str);
        }
    }
}
