/*
 * Declares an empty FileProvider subclass, giving the provider a class name of its own.
 */
package com.galnerel.weather.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
