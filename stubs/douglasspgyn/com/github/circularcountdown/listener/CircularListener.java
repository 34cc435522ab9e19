// Stand-in for the circular countdown view library's listener (the library is not served): told of each tick and of the end.
package douglasspgyn.com.github.circularcountdown.listener;

public interface CircularListener {
    void onTick(int passedTime);

    void onFinish(boolean newCycle, int cycleCount);
}
