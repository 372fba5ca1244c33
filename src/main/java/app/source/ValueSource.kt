package app.source

/** Marks an object that serves values (here: ColorInterpolator's configuration and new deques). */
interface ValueSource
