package org.checkerframework.checker.nullness.compatqual;

import java.lang.annotation.Documented;

/** Stand-in for the Checker Framework's NullableDecl: marks a declaration that may be null. */
@Documented
public @interface NullableDecl {
}
