// Stands in for the library base class the app's BaseTheme extends (nothing of it is called).
package compat;

public abstract class BaseComponent {
}
