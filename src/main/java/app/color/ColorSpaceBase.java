/*
 * Abstract base that implements Contract and adds no members of its own.
 */
package app.color;

import base.Contract;

public abstract class ColorSpaceBase implements Contract {
}
