// Stand-in for the OpenFeint library: the callbacks that the app may override.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
