/*
 * Package-private two-value enum naming a side: LEFT or RIGHT.
 */
package com.talbetro.valvovo.helper.view;

enum ProfileProgress$Side {
    LEFT, RIGHT
}
