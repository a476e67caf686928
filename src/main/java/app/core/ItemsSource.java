/*
 * Supplies the current set of Item objects on request.
 */
package app.core;

import java.util.Set;

import model.Item;

public interface ItemsSource {
    Set<Item> items();
}
