/*
 * Source-only annotation with no members, not kept in compiled classes.
 */
package com.talbetro.valvovo.helper.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccentType {
}
