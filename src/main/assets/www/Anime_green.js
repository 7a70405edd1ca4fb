// Loaded by the exercise pages; nothing in it is called.
