package app.io2;

import fd.m_2;

import ie.a0_2;
import ie.b0_2;
import ie.c0_2;
import ie.q_2;
import ie.s_2;
import ie.t_2;
import ie.v_2;
import ie.z_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import md.l_2;

import sd.p_2;

import z.k_2;

public class IoUtilKt {
    /**
     * Logs at FINE level as "<queue name> <padded message>: <task.c>".
     */
    public static final void logMessage(xd.a_2 task, xd.c_2 queue, String message) {
        xd.d_2.b_2 companion = xd.d_2.j;
        Logger logger = xd.d_2.i;
        String queueName = queue.f;
        Object[] args = {message};
        // Left-justifies the message in 22 columns so the task text lines up across entries, e.g.
        // "starting" gets 14 trailing spaces.
        String formatted = String.format("%-22s", Arrays.copyOf(args, args.length));
        k_2.h(formatted, "java.lang.String.format(format, *args)");
        logger.fine(queueName + " " + formatted + ": " + task.c);
    }

    /**
     * Each source gets its own new c0_2.
     */
    public static final b0_2 streamSource(InputStream source) {
        Logger logger = q_2.a;
        k_2.i(source, "$this$source");
        return new ie.p_2(source, new c0_2());
    }

    /**
     * The true flag opens in append mode, so existing file content is kept.
     */
    public static final z_2 fileSink(File sink) throws FileNotFoundException {
        Logger source = q_2.a;
        FileOutputStream file = new FileOutputStream(sink, true);
        return new s_2(file, new c0_2());
    }

    public static final ie.h_2 bufferedSink(z_2 sink) {
        k_2.i(sink, "$this$buffer");
        return new t_2(sink);
    }

    public static final ie.i_2 bufferedSource(b0_2 buffer) {
        k_2.i(buffer, "$this$buffer");
        return new v_2(buffer);
    }

    /**
     * A cause must be present, and then the error's own message is tested for "getsockname
     * failed"; a null message gives false.
     */
    public static final boolean isGetsockNameFailure(AssertionError e) {
        Logger source = q_2.a;
        Throwable cause = e.getCause();
        if (cause != null) {
            String message = e.getMessage();
            if (message != null && p_2.N(message, "getsockname failed", false, 2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps input order and drops nulls. Empty or all-null input gives an empty ArrayList.
     */
    public static final <T> List<T> listOfNotNull(T... elements) {
        ArrayList destination = new ArrayList();
        int length = elements.length;
        int size = 0;
        while (size < length) {
            T element = elements[size];
            size++;
            if (element != null) {
                destination.add(element);
            }
        }
        return destination;
    }

    /**
     * No elements gives m_2.c and one gives a singleton. More than one fills a LinkedHashSet in
     * first-seen order, with duplicates collapsed.
     */
    public static final <T> Set<T> immutableSetOf(T... elements) {
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    // Sized so the 0.75 load factor is not crossed while filling, e.g. 4 elements
                    // gives capacity 6.
                    Set destination = new LinkedHashSet(calculateCapacity(elements.length));
                    fd.d_2.m(elements, destination);
                    return destination;
                } else {
                    return singleSet(elements[0]);
                }
            } else {
                return m_2.c;
            }
        } else {
            return m_2.c;
        }
    }

    /**
     * A transform always takes precedence. Without one, null and CharSequence are appended as they
     * are (null appends "null"), a Character as a single char, and anything else through
     * String.valueOf.
     */
    public static final <T> void appendElement(Appendable appendable, T element,
            l_2<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.d(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else {
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
            } else {
                appendable.append(String.valueOf(element));
            }
        }
    }

    /**
     * The same a0_2 built from the socket is handed to both the inner s_2 and the outer ie.c_2.
     */
    public static final z_2 socketSink(Socket socket) throws IOException {
        Logger source = q_2.a;
        a0_2 timeout = new a0_2(socket);
        OutputStream out = socket.getOutputStream();
        k_2.h(out, "getOutputStream()");
        return new ie.c_2(timeout, new s_2(out, timeout));
    }

    /**
     * Bit 1 of mask means append was not passed, so it defaults to false and the file is
     * truncated.
     */
    public static z_2 fileSink$default(File sink, boolean append, int mask, Object marker) throws FileNotFoundException {
        if ((mask & 1) != 0) {
            append = false;
        }
        Logger source = q_2.a;
        FileOutputStream file = new FileOutputStream(sink, append);
        return new s_2(file, new c0_2());
    }

    /**
     * As in socketSink, one a0_2 instance is shared by the inner ie.p_2 and the outer ie.d_2.
     */
    public static final b0_2 socketSource(Socket socket) throws IOException {
        Logger source = q_2.a;
        a0_2 timeout = new a0_2(socket);
        InputStream in = socket.getInputStream();
        k_2.h(in, "getInputStream()");
        return new ie.d_2(timeout, new ie.p_2(in, timeout));
    }

    /**
     * A null array and null entries are skipped. Any Exception from close is swallowed, so later
     * entries are still closed; Errors still propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Always throws and never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The map must be non-empty, or next() throws NoSuchElementException. Only the first entry in
     * iteration order is kept, and the result is immutable.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = (Map.Entry) map.entrySet().iterator().next();
        Map<K, V> singletonMap = java.util.Collections.singletonMap(entry.getKey(), entry.getValue());
        k_2.h(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static final <T> List<T> normalizeList(List<? extends T> list) {
        int size = list.size();
        // Size 0 gives fd.k_2.c and size 1 a new singleton list. Larger lists are returned as the
        // same instance, not copied.
        return (List<T>) (size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : fd.k_2.c);
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = java.util.Collections.singletonList(element);
        k_2.h(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    /**
     * Non-primitive classes are returned unchanged. Primitive ones map to their wrapper, and void
     * maps to Void.
     */
    public static final <T> Class<T> boxedClass(qd.b_2<T> type) {
        k_2.i(type, "$this$javaObjectType");
        Class javaClass = ((nd.c_2) type).a();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                return (Class<T>) Double.class;
            case "int":
                return (Class<T>) Integer.class;
            case "byte":
                return (Class<T>) Byte.class;
            case "char":
                return (Class<T>) Character.class;
            case "long":
                return (Class<T>) Long.class;
            case "void":
                return (Class<T>) Void.class;
            case "boolean":
                return (Class<T>) Boolean.class;
            case "float":
                return (Class<T>) Float.class;
            case "short":
                return (Class<T>) Short.class;
            default:
                return javaClass;
        }
    }

    public static final <T> int lastIndexOfList(List<? extends T> list) {
        // Gives -1 for an empty list.
        return list.size() - 1;
    }

    public static final <T> ArrayList<T> asArrayList(T... values) {
        if (values.length == 0) {
            return new ArrayList<>();
        }
        // new ArrayList(Collection) copies the elements, so the result does not write through to
        // values.
        return new ArrayList<>(new fd.c_2(values, true));
    }

    public static final <T> Set<T> singleSet(T element) {

        Set<T> singleton = java.util.Collections.singleton(element);
        k_2.h(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        k_2.i(elements, "elements");
        return elements.length > 0 ? fd.d_2.g(elements) : fd.k_2.c;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * For positive other the result is in [0, other), e.g. -7 and 3 gives -1 + 3 = 2. An other of
     * 0 throws ArithmeticException.
     */
    public static final int floorMod(int x, int other) {
        int remainder = x % other;
        return remainder < 0 ? remainder + other : remainder;
    }

    /**
     * The valid range is 2 to 36 inclusive, the digits 0-9 plus a-z.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new pd.c_2(2, 36));
    }

    /**
     * Negatives pass through unchanged and values below 3 get +1. Otherwise i / 0.75 + 1 is
     * truncated, e.g. 12 gives 17, and inputs of 2^30 or more are capped at Integer.MAX_VALUE.
     */
    public static final int calculateCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) (i / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static final boolean charsEqualIgnoreCase(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char otherUpperCase = Character.toUpperCase(other);
        // Lowercasing the uppercased forms also matches letters whose uppercase forms differ but
        // lowercase forms agree.
        return upperCase == otherUpperCase || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase);
    }

    /**
     * The input is in nanoseconds. Each branch rounds half away from zero by adding or subtracting
     * half a unit before dividing, e.g. 1_499_999 ns gives (1_499_999 + 500_000) / 1_000_000 = 1
     * ms. The 999_500 thresholds switch units once rounding would reach 1000, so 999_499 shows
     * "999 µs" and 999_500 shows "1 ms". Zero gives "0 µs".
     */
    public static final String formatDuration(long duration) {
        String text;
        if (duration > -999500000) {
            if (duration > -999500) {
                if (duration <= 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append((duration - 500) / 1000);
                    builder.append(" \u00b5s");
                    text = builder.toString();
                } else if (duration >= 999500) {
                    StringBuilder builder = new StringBuilder();
                    if (duration < 999500000) {
                        builder.append((duration + 500000) / 1000000);
                        builder.append(" ms");
                    } else {
                        builder.append((duration + 500000000) / 1000000000);
                        // The trailing space makes " s " as wide as " ms".
                        builder.append(" s ");
                    }
                    text = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append((duration + 500) / 1000);
                    builder.append(" \u00b5s");
                    text = builder.toString();
                }
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append((duration - 500000) / 1000000);
                builder.append(" ms");
                text = builder.toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append((duration - 500000000) / 1000000000);
            builder.append(" s ");
            text = builder.toString();
        }
        // Right-justifies the text to at least 6 columns.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
        k_2.h(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
