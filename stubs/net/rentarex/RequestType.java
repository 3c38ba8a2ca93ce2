// Stands in for the Facebook SDK codeless EventBinding.ActionType (the view action an event binding follows).
package net.rentarex;

public class RequestType {
}
