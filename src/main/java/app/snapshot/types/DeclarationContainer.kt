package app.snapshot.types

/**
 * Marks a type that holds declarations, such as a class.
 */
public interface DeclarationContainer
