/*
 * Abstract subclass of BaseComponent that declares no members of its own.
 */
package app.ui;

import compat.BaseComponent;

public abstract class BaseTheme extends BaseComponent {
}
