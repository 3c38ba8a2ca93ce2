// Stands in for the Facebook SDK codeless EventBinding.MappingMethod (how an event binding is mapped).
package net.rentarex;

public class EventFetchCallback {
}
