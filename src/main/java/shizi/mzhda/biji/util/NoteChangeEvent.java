package shizi.mzhda.biji.util;

/**
 * Posted on the EventBus when a note is saved, so the home tab reloads its notes.
 */
public class NoteChangeEvent {
}
