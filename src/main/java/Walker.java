import javax.microedition.lcdui.Graphics;

public class Walker {

    Football sys;
    int x, y;
    int f; //frame
    int phase;
    Walker(Football sys,int x,int y){
        this.sys=sys;
        this.x=x;
        this.y=y;
    }
    int px, py;
    int moveCount;
    boolean moving;

    public void paint(Graphics g){

        if(sys.passPending&&!sys.playPhaseDone){//---------pass sequencing
             int m1=0,m2=0;
            if(sys.passChosen){

                if(sys.front==0){m1=1;m2=2;}else if(sys.front==1){m1=0;m2=2;}else if(sys.front==2){m1=0;m2=1;}
                
                if(sys.plyr[sys.front].state==1&&!moving){
                    
                    if(sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m2].x){
                        if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
                            sys.plyr[m1].targeted=true;
                        }else if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                        sys.plyr[m2].targeted=true;

                        }
                    }else if(sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m2].x){
                        if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){

                            sys.plyr[sys.front].x = sys.plyr[sys.front].x - (15-(sys.ball.x - sys.plyr[sys.front].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
                            sys.plyr[m1].targeted=true;
                            sys.plyr[sys.front].state=2;                                   
                    }else if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                            sys.plyr[sys.front].x = sys.plyr[sys.front].x - (15-(sys.ball.x - sys.plyr[sys.front].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                sys.plyr[m2].targeted=true;
                sys.plyr[sys.front].state=2;
                    }
                }else if(sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m2].x&&sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                        sys.plyr[m2].targeted=true;
                    }
                          

            }else if(sys.plyr[sys.front].state==2 &&!moving){
                   if(sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m2].x){
                    if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                sys.plyr[m2].targeted=true;
                    }
                   }else if(sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m2].x){
                    if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                        sys.plyr[sys.front].x = sys.plyr[sys.front].x + (15-(sys.plyr[sys.front].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.front].state=1;
                
                    }else if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                        sys.plyr[sys.front].x = sys.plyr[sys.front].x + (15-(sys.plyr[sys.front].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.front].state=1;

                    }
                  }else if(sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[sys.front].x<sys.fx+sys.plyr[m2].x&&sys.fx+sys.plyr[sys.front].x>sys.fx+sys.plyr[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                        sys.plyr[m2].targeted=true;
                    }

            }else if(sys.plyr[sys.front].state==3&&!moving){
                 if(sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m2].y){
                    if(sys.fy+sys.plyr[m1].y>sys.fy+sys.plyr[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[m1].y<sys.fy+sys.plyr[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                sys.plyr[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m2].y){
                    if(sys.fy+sys.plyr[m1].y<sys.fy+sys.plyr[m2].y){
                        sys.plyr[sys.front].y = sys.plyr[sys.front].y - (5-(sys.ball.y - sys.plyr[sys.front].y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.front].state=4;
                
                    }else if(sys.fy+sys.plyr[m1].y>sys.fy+sys.plyr[m2].y){
                        sys.plyr[sys.front].y = sys.plyr[sys.front].y - (5-(sys.ball.y - sys.plyr[sys.front].y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.front].state=4;

                    }
                }else if(sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m2].y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m2].y&&sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m1].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                sys.plyr[m2].targeted=true;
                    }

          }else if(sys.plyr[sys.front].state==4&&!moving){

                if(sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m2].y){
                    if(sys.fy+sys.plyr[m1].y<sys.fy+sys.plyr[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[m1].y>sys.fy+sys.plyr[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                sys.plyr[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m2].y){
                    if(sys.fy+sys.plyr[m1].y>sys.fy+sys.plyr[m2].y){
                        sys.plyr[sys.front].y = sys.plyr[sys.front].y + (20-(sys.plyr[sys.front].y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.front].state=3;

                    }else if(sys.fy+sys.plyr[m1].y<sys.fy+sys.plyr[m2].y){
                        sys.plyr[sys.front].y = sys.plyr[sys.front].y + (20-(sys.plyr[sys.front].y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.front].state=3;
                    }
                }else if(sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m1].y&&sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m2].y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].y);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[sys.front].y<sys.fy+sys.plyr[m2].y&&sys.fy+sys.plyr[sys.front].y>sys.fy+sys.plyr[m1].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].y);
                        sys.plyr[m2].targeted=true;
                    }

            }

            }else if(sys.deffPending){
                 if(sys.oppFront==0){m1=1;m2=2;}else if(sys.oppFront==1){m1=0;m2=2;}else if(sys.oppFront==2){m1=0;m2=1;}

                if(sys.plyr1[sys.oppFront].state==1&&!moving){

                    if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                        if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
                            sys.plyr1[m1].targeted=true;
                        }else if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                        sys.plyr1[m2].targeted=true;

                        }
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                        if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){

                            sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
                            sys.plyr1[m1].targeted=true;
                            sys.plyr1[sys.oppFront].state=2;
                    }else if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                            sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                sys.plyr1[m2].targeted=true;
                sys.plyr1[sys.oppFront].state=2;
                    }
                }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                        sys.plyr1[m2].targeted=true;
                    }


            }else if(sys.plyr1[sys.oppFront].state==2 &&!moving){
                   if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                    if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                sys.plyr1[m2].targeted=true;
                    }
                   }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                    if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].state=1;

                    }else if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].state=1;

                    }
                  }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                        sys.plyr1[m2].targeted=true;
                    }

            }else if(sys.plyr1[sys.oppFront].state==3&&!moving){
                 if(sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m2].y){
                    if(sys.fy+sys.plyr1[m1].y>sys.fy+sys.plyr1[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[m1].y<sys.fy+sys.plyr1[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                sys.plyr1[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m2].y){
                    if(sys.fy+sys.plyr1[m1].y<sys.fy+sys.plyr1[m2].y){
                        sys.plyr1[sys.oppFront].y = sys.plyr1[sys.oppFront].y - (5-(sys.ball.y - sys.plyr1[sys.oppFront].y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].state=4;

                    }else if(sys.fy+sys.plyr1[m1].y>sys.fy+sys.plyr1[m2].y){
                        sys.plyr1[sys.oppFront].y = sys.plyr1[sys.oppFront].y - (5-(sys.ball.y - sys.plyr1[sys.oppFront].y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].state=4;

                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m2].y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m2].y&&sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m1].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                sys.plyr1[m2].targeted=true;
                    }

          }else if(sys.plyr1[sys.oppFront].state==4&&!moving){

                if(sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m2].y){
                    if(sys.fy+sys.plyr1[m1].y<sys.fy+sys.plyr1[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[m1].y>sys.fy+sys.plyr1[m2].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                sys.plyr1[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m2].y){
                    if(sys.fy+sys.plyr1[m1].y>sys.fy+sys.plyr1[m2].y){
                        sys.plyr1[sys.oppFront].y = sys.plyr1[sys.oppFront].y + (20-(sys.plyr1[sys.oppFront].y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].state=3;

                    }else if(sys.fy+sys.plyr1[m1].y<sys.fy+sys.plyr1[m2].y){
                        sys.plyr1[sys.oppFront].y = sys.plyr1[sys.oppFront].y + (20-(sys.plyr1[sys.oppFront].y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].state=3;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m1].y&&sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m2].y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[sys.oppFront].y<sys.fy+sys.plyr1[m2].y&&sys.fy+sys.plyr1[sys.oppFront].y>sys.fy+sys.plyr1[m1].y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].y);
                        sys.plyr1[m2].targeted=true;
                    }

            }

            }

            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        sys.passPending=false;
                        sys.passChosen=false;
                        moving=false;
                        sys.plyr[0].targeted=false;
                        sys.plyr[1].targeted=false;
                        sys.plyr[2].targeted=false;
                        phase=0;
                    }else if(phase==3){
                        sys.passPending=false;
                        sys.deffPending=false;
                        moving=false;
                        sys.plyr1[0].targeted=false;
                        sys.plyr1[1].targeted=false;
                        sys.plyr1[2].targeted=false;
                        phase=0;
                    }
        }

        else if(sys.penaltyTaken&&!sys.playPhaseDone){//---------penalty sequencing

            if(!moving&&sys.penaltyOwn){
                if(!sys.second){
                    if(sys.fx+sys.ball.x <= 264+sys.fx){
                            if(sys.fy+sys.ball.y <= 166+sys.fy){
                                 sys.frameNo=1;
                            }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                 sys.frameNo=2;
                            }
                           else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                    sys.frameNo=3;
                            }
                    }else if(sys.fx+sys.ball.x > 264+sys.fx){
                            sys.frameNo=4;
                        }

                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+52-10,sys.fy+208-30);
                    if(sys.plyr[sys.front].state!=1){
                        sys.plyr[sys.front].x = sys.plyr[sys.front].x + (15-(sys.plyr[sys.front].x - sys.ball.x));
                        sys.plyr[sys.front].y = sys.ball.y+10  ;
                        sys.plyr[sys.front].state=1;
                    }

                    if (sys.plyr[sys.front].x < 190) {
                        sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                        if(sys.goalInd!=1){sys.goalInd=2;}
                        if (sys.goalInd == 1) {sys.mypoints++;
                        }
                    }else if(sys.plyr[sys.front].x <= 260){
                        sys.goalInd=(Math.abs(sys.random.nextInt()%4)+ 1);
                        if(sys.goalInd!=1){ sys.goalInd=2;}
                    }else if(sys.plyr[sys.front].x > 260) {
                        sys.goalInd=2;
                    }
                    sys.playMode=1;
                }else if(sys.second){
                    if(sys.fx+sys.ball.x >= 264+sys.fx){
                            if(sys.fy+sys.ball.y <= 166+sys.fy){
                                 sys.frameNo=1;
                            }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                 sys.frameNo=2;
                            }
                           else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                    sys.frameNo=3;
                            }
                    }else if(sys.fx+sys.ball.x < 264+sys.fx){
                            sys.frameNo=4;
                        }
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx-42+528,sys.fy+208-30);
                    if(sys.plyr[sys.front].state!=2){
                        sys.plyr[sys.front].x = sys.plyr[sys.front].x - (15-(sys.ball.x - sys.plyr[sys.front].x));
                        sys.plyr[sys.front].y = sys.ball.y+10  ;
                        sys.plyr[sys.front].state=2;

                        
                    }

                    if (sys.plyr[sys.front].x > 338) {
                        sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                        if(sys.goalInd!=1){sys.goalInd=2;}
                        if (sys.goalInd == 1) {sys.mypoints++;
                        }
                    }else if(sys.plyr[sys.front].x>=270){
                      sys.goalInd=(Math.abs(sys.random.nextInt()%4)+ 1);
                        if(sys.goalInd!=1){ sys.goalInd=2;}
                    }else if(sys.plyr[sys.front].x < 270) {
                        sys.goalInd=2;
                    }
                    sys.playMode=2;
                }

            }else if(!moving&&sys.penaltyOppn){
                if(!sys.second){
                    if(sys.fx+sys.ball.x >= 264+sys.fx){
                        if(sys.fy+sys.ball.y <= 166+sys.fy){
                                sys.frameNo=1;
                        }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                sys.frameNo=2;
                            }
                       else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                sys.frameNo=3;
                        }
                    }else if(sys.fx+sys.ball.x < 264+sys.fx){
                            sys.frameNo=4;
                        }

                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx-42+528,sys.fy+208-30);
                    if(sys.plyr1[sys.front].state!=2){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                        sys.plyr1[sys.oppFront].y = sys.ball.y+10  ;
                        sys.plyr1[sys.oppFront].state=2;
                    }

                    sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                    if(sys.goalInd!=1){sys.goalInd=2;}
                    if (sys.goalInd == 1) {sys.oppntPoints++;}
                    sys.playMode=2;
                }else if(sys.second){
                    if(sys.fx+sys.ball.x <= 264+sys.fx){
                        if(sys.fy+sys.ball.y <= 166+sys.fy){
                                sys.frameNo=1;
                        }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                sys.frameNo=2;
                            }
                       else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                sys.frameNo=3;
                        }
                    }else if(sys.fx+sys.ball.x > 264+sys.fx){
                            sys.frameNo=4;
                        }
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+52-10,sys.fy+208-30);
                    if(sys.plyr1[sys.front].state!=1){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
                        sys.plyr1[sys.oppFront].y = sys.ball.y+10  ;
                        sys.plyr1[sys.oppFront].state=1;
                    }


                    sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                    if(sys.goalInd!=1){sys.goalInd=2;}
                    if (sys.goalInd == 1) {sys.oppntPoints++;}

                    sys.playMode=1;
                }
            }

                            if (moveCount > 0) {
                            advance();
                            moveCount--;
                            if(moveCount==1){
                                    sys.celebrate=true;
                                }
                     }else if (moveCount <= 0) {
                                moving = false;
                                sys.penaltyTaken=false;
                            }

        }
        else if(sys.shootoutTaken&&!sys.playPhaseDone){//----------shootout sequencing

            if(sys.playMode==1){
                if(sys.shootoutChoice==1&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[0].x,sys.fy+sys.plyr1[0].y);
                    sys.plyr1[0].targeted=true;
                }else if(sys.shootoutChoice==2&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[1].x,sys.fy+sys.plyr1[1].y);
                    sys.plyr1[1].targeted=true;
                }else if(sys.shootoutChoice==3&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[2].x,sys.fy+sys.plyr1[2].y);
                    sys.plyr1[2].targeted=true;
                }
            }else if(sys.playMode==2){
                if(sys.shootoutChoice==1&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[0].x,sys.fy+sys.plyr[0].y);
                    sys.plyr[0].targeted=true;
                }else if(sys.shootoutChoice==2&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[1].x,sys.fy+sys.plyr[1].y);
                    sys.plyr[1].targeted=true;
                }else if(sys.shootoutChoice==3&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[2].x,sys.fy+sys.plyr[2].y);
                    sys.plyr[2].targeted=true;
                }
            }
            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        sys.passPending=false;
                        moving=false;
                        sys.plyr1[0].targeted=false;
                        sys.plyr1[1].targeted=false;
                        sys.plyr1[2].targeted=false;
                        sys.plyr[0].targeted=false;
                        sys.plyr[1].targeted=false;
                        sys.plyr[2].targeted=false;
                        phase=0;
                        sys.shootoutTaken=false;
                    }

        }
        if (!sys.passPending &&!sys.penaltyTaken && sys.animCountinue) {//------ball reaching the left or right goal area

            if (sys.leftMovement == false) {
                                sys.leftMovement = collision(g, sys.fx + 52 + 10 - 10 - 2, sys.fy + 208 + 16 - 43, 25, 60,
                                        sys.fx + sys.ball.x - 7, sys.fy + sys.ball.y - 7, 14, 14);
                                if (sys.leftMovement) {

                                    if (sys.ball.y <= 200) {
                                        sys.up_down = -15;
                                    } else if (sys.ball.y >= 224) {
                                        sys.up_down = 15;
                                    } else {
                                        sys.up_down = 0;
                                    }
                                    sys.playPhaseDone = true;
                                    sys.playMode = 1;
                                }
                            }
            if (sys.rightMovement == false) {
                sys.rightMovement = collision(g,sys.fx - 62 + 528 - 12,sys.fy + 208 + 16 - 43, 25,60,
                        sys.fx + sys.ball.x - 7, sys.fy + sys.ball.y - 7, 14, 14);
                if (sys.rightMovement) {
                    if (sys.ball.y <= 200) {
                        sys.up_down = -15;
                    } else if (sys.ball.y >= 224) {
                        sys.up_down = 15;
                    } else {
                        sys.up_down = 0;
                    }
                    sys.playPhaseDone = true;
                    sys.playMode = 2;
                }
            }
        }


        if (sys.ball.x < 0) {//----------- points when ball goes out in sides
            sys.playPhaseDone = true;
            sys.playMode = 1;
            sys.goalPost = true;
        } else if (sys.ball.x > 528) {
            sys.playPhaseDone = true;
            sys.playMode = 2;
            sys.goalPost = true;
        }

        if (sys.ball.y < 0) {//----------- points when ball goes out in top/bottom
           if(sys.ball.x <=264){
               sys.playPhaseDone = true;
                sys.playMode = 1;
                sys.goalPost=true;
           }else if(sys.ball.x >264){
               sys.playPhaseDone = true;
                sys.playMode = 2;
                sys.goalPost=true;
           } 
        } else if (sys.ball.y > 416) {
                if(sys.ball.x <=264){
               sys.playPhaseDone = true;
                sys.playMode = 1;
                sys.goalPost=true;
           }else if(sys.ball.x >264){
               sys.playPhaseDone = true;
                sys.playMode = 2;
                sys.goalPost=true;
           }
        }

        if (sys.animCountinue) {
           if (sys.tick % 2 == 0) {
                f++;
            }
            if (f > 3) {
                f = 0;
            }
        }

        if(sys.goalInd==0){//------display ball at defined positions
                        if(!sys.leftMovement&&!sys.rightMovement){
                           g.setColor(0,0,0);
                    if (sys.tick % 10 < 5 && sys.animCountinue) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);
                }else if(sys.leftMovement||sys.rightMovement){

                    if(sys.leftMovement){
                    if(sys.up_down < 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 10+ 13, sys.fy + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(sys.up_down > 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 10 + 10, sys.fy + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(sys.up_down == 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 18, sys.fy + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

                if(sys.rightMovement){
                    if(sys.up_down < 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 10, sys.fy + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(sys.up_down > 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 10, sys.fy + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(sys.up_down == 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 8, sys.fy + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);

                    }
                    }
                }
            }else if(sys.goalInd==1){
                if(sys.penaltyTaken) {
                    g.setColor(0,0,0);
                    if (sys.tick % 10 < 5 && sys.animCountinue) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);

                }else if(!sys.penaltyTaken){
                    if(sys.penaltyOwn)g.drawImage(sys.ballframes[0],sys.fx+20,sys.fy+208-20, Graphics.HCENTER | Graphics.VCENTER);
                    if(sys.penaltyOppn)g.drawImage(sys.ballframes[0],sys.fx-20+528,sys.fy+208-20, Graphics.HCENTER | Graphics.VCENTER);

                }
            }else if(sys.goalInd==2){
                if(!sys.celebrate){
                g.setColor(0,0,0);
                    if (sys.tick % 10 < 5 && sys.animCountinue) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);
                }

            }
     }

public boolean collision(Graphics g, int x, int y, int w, int h, int nx, int ny, int nw, int nh) {
        int activeCount = 0;
        if (nx > x && nx < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx > x && nx < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx+nw/2 > x && nx+nw/2 < x+w && ny+nh/2 > y && ny+nh/2 < y + h) {
            return true;
        }
        return false;
    }


    public void move(int px, int py, int dx, int dy) {//-------Set the per-step ball offsets from (px,py) toward (dx,dy)
        try {
        int speed=16;
          int ax = px - dx;
          int ay = py - dy;

             if(Math.abs(ax) > Math.abs(ay)) {
                     moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {

                             this.px = speed;
                         } else if (ax < 0) {
                             this.px = -speed;
                         }
                         if (moveCount > 0) {
                             this.py = ay / moveCount;
                         }
                         else {

                             this.py = 0;
                         }
            } else if(Math.abs(ax) < Math.abs(ay)) {
                 moveCount = Math.abs(ay / speed);
                         if(moveCount > 0) {
                                this.px = ax / moveCount;
                            } else {
                                this.px = 0;
                            }
                         if(ay >= 0) {
                           this.py = speed;
                        } else if (ay < 0) {
                            this.py = -speed;
                        }

            } else if(Math.abs(ax) == Math.abs(ay)) {
                 moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {
                           this.px = speed;
                        } else if (ax < 0) {
                            this.px = -speed;
                        }
                        if(ay >= 0) {
                           this.py = speed;
                        } else if (ay < 0) {
                            this.py = -speed;
                        }
            }
    }catch(Exception ex) {
        System.out.println("Exception=>>  " + ex);

    }
        moving = true;
        phase=1;
    }

    public void advance() {//----------Step the ball, scrolling the field offset within bounds
        if(px > 0){
            if(sys.fx + sys.ball.x > 440 + sys.fx ){
                sys.ball.x -= px;
                if(sys.ball.x < 440){
                    sys.ball.x = 440;
            }
        } else if(sys.fx + sys.ball.x > 88 +sys.fx){
                 sys.fx += px;
                 sys.ball.x -= px;
                if(sys.ball.x < 88){
                    sys.fx = 0;
                    sys.ball.x = 88;
            }
        }else {
            sys.ball.x -= px;
        }
        }else if(px < 0){
               if(sys.fx + sys.ball.x < 88+sys.fx){
                sys.ball.x -= px;
                if(sys.ball.x > 88){
                    sys.ball.x = 88;

            }
        } else if(sys.fx + sys.ball.x < 440+sys.fx){
                 sys.fx += px;
                 sys.ball.x -= px;
                if(sys.ball.x > 440){
                    sys.fx = -352;
                    sys.ball.x = 440;
            }
        }   else {
                sys.ball.x -= px;
            }
        }

        if(py > 0){

           if(sys.fy + sys.ball.y > 312 + sys.fy ){
                sys.ball.y -= py;
                if(sys.ball.y < 312){
                    sys.ball.y = 312;
                    System.out.println("$$$$$$$$$$$$$$$$$$$");

            }
        } else if(sys.fy + sys.ball.y > 104+ sys.fy){
                 sys.fy += py;
                 sys.ball.y -= py;
                if(sys.ball.y < 104){
                    sys.fy = 0;
                        sys.ball.y = 104;
                        System.out.println("$$$$$$$$$$$$$$$$$$$$$");

            }
        }else{
            sys.ball.y -= py;
        }
        }else if(py < 0){

            if(sys.fy+sys.ball.y < 104 + sys.fy){
                sys.ball.y -= py;
                if(sys.ball.y > 104){
                    sys.ball.y = 104;
                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");
            }
        } else if(sys.fy + sys.ball.y < 312+sys.fy){
                 sys.fy += py;
                 sys.ball.y -= py;
                if(sys.ball.y > 312){
                    sys.fy = -208;
                        sys.ball.y = 312;
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");

            }
        }   else {
                sys.ball.y -= py;
            }
        }
    }

}
