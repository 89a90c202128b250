/*
 * Subclasses the support-library FileProvider unchanged, giving a separately declarable provider
 * class.
 */
package com.zenmeza.yclazyread.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
