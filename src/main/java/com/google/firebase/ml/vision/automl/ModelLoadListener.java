/*
 * A package-private interface that declares no members.
 */
package com.google.firebase.ml.vision.automl;

interface ModelLoadListener {
}
