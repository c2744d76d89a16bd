// Stand-in for an obfuscated library factory interface (not served): creates a value.
package app.support;

public interface ValueFactory {
    Object create();
}
